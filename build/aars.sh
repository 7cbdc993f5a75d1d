#!/usr/bin/env bash
# Unpacks the aar libraries that maven-dependency-plugin copied into target/aar: their classes go
# into target/classes (Robolectric's own into target/test-classes), and aapt makes R for the app
# and every library, plus target/resources.ap_ for Robolectric.
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar/x $t/generated-sources/r $t/assets
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/assets
res=() packages=()
for kind in main test; do
  into=$t/classes; [ $kind = test ] && into=$t/test-classes
  for aar in $t/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $into
    done
    [ $kind = test ] && continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." $t/assets/
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A $t/assets -I "$framework" -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
