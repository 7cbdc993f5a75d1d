/*
 * Fills a scrolling list of level tiles for one quiz and opens the matching exercise screen when
 * an unlocked tile is tapped. Each bind reads from GameConfig the level the player has reached in
 * this quiz. It dims and padlocks every tile above that level, gives the tile equal to it a medal
 * background chosen by the level's difficulty points, and colours the number by difficulty. The
 * tap handler reads the reached level again, picks the activity from the quiz id and passes it the
 * level number with a game flag.
 */
package com.altezo.mathexercisesgame.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altezo.mathexercisesgame.R;
import com.altezo.mathexercisesgame.app.GameConfig;
import com.altezo.mathexercisesgame.activities.ExerciseFourOperationsActivity;
import com.altezo.mathexercisesgame.activities.ExerciseFourOperationsOptionalActivity;
import com.altezo.mathexercisesgame.activities.ExerciseTrueFalseActivity;
import com.altezo.mathexercisesgame.model.Level;
import com.altezo.mathexercisesgame.model.Quiz;

import java.util.ArrayList;

public class GameLevelItemAdapter extends RecyclerView.Adapter<GameLevelItemAdapter.MyViewHolder> {
    Context context;
    Quiz quiz;
    /**
     * Level list held by reference from the caller; its order is the tile order and its size is
     * the item count.
     */
    private ArrayList<Level> levels;

    @Override
    public int getItemCount() {
        return this.levels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewLock)
        ImageView imageViewLock;
        @BindView(R.id.relativeLayoutContainer)
        RelativeLayout relativeLayoutContainer;
        @BindView(R.id.txtViewLevelName)
        TextView txtViewLevelName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets the RecyclerView add the inflated tile itself while the tile
        // still gets the parent's layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_game_level_item, parent, false));
    }

    /**
     * The context serves colours, drawables, the stored user level and startActivity.
     */
    public GameLevelItemAdapter(Context context, Quiz quiz, ArrayList<Level> levels) {
        this.context = context;
        this.quiz = quiz;
        this.levels = levels;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Level level = this.levels.get(position);
        // Read on each bind rather than cached, so tiles bound after progress show the new level.
        // For example, with userLevel 3, levels 1 to 3 are open, level 3 gets the medal and level
        // 4 is dimmed with the lock.
        Integer userLevel = GameConfig.getUserLevel(context, Integer.valueOf(quiz.quizId));
        if (level.levelNumber <= userLevel.intValue()) {
            holder.relativeLayoutContainer.setAlpha(1.0f);
            holder.imageViewLock.setVisibility(View.GONE);
        } else {
            holder.relativeLayoutContainer.setAlpha(0.6f);
            holder.imageViewLock.setVisibility(View.VISIBLE);
        }
        // Only the tile equal to the user's level gets a medal background; the index is points /
        // 5 - 1, so points 5 picks bronze and 20 picks platinum, and any other points would
        // index out of range.
        if (userLevel.intValue() == level.levelNumber) {
            int[] medalIcons = new int[]{R.drawable.game_level_current_bronze, R.drawable.game_level_current_silver, R.drawable.game_level_current_gold, R.drawable.game_level_current_platinum};
            // setBackground exists only from API 16, so on older devices the container keeps the
            // layout's own background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.relativeLayoutContainer.setBackground(ContextCompat.getDrawable(context, medalIcons[(level.difficulty.points / 5) - 1]));
            }
        }
        // Text colour comes from the difficulty's colour resource, separately from the medal
        // choice.
        holder.txtViewLevelName.setTextColor(ContextCompat.getColor(this.context, level.difficulty.colorResId));
        holder.txtViewLevelName.setText(String.valueOf(level.levelNumber));
        holder.relativeLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Re-read at tap time, so a level unlocked after this tile was bound can be
                    // opened without rebinding.
                    Integer userLevel = GameConfig.getUserLevel(context, Integer.valueOf(quiz.quizId));
                    // With allLevelsUnlocked set, locked levels can be opened too.
                    if (level.levelNumber <= userLevel.intValue() || GameConfig.allLevelsUnlocked) {
                        Intent intent = null;
                        if (quiz.quizId == Quiz.Mode.FOUR_OPERATION.getCode()) {
                            intent = new Intent(context, ExerciseFourOperationsActivity.class);
                        } else if (quiz.quizId == Quiz.Mode.TRUE_FALSE.getCode()) {
                            intent = new Intent(context, ExerciseTrueFalseActivity.class);
                        } else if (quiz.quizId == Quiz.Mode.OPTIONAL.getCode()) {
                            intent = new Intent(context, ExerciseFourOperationsOptionalActivity.class);
                        }
                        // The exercise screen receives the tapped level number under gameLevel,
                        // and isGame set to true.
                        Bundle extras = new Bundle();
                        extras.putInt("gameLevel", level.levelNumber);
                        extras.putBoolean("isGame", true);
                        intent.putExtras(extras);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
