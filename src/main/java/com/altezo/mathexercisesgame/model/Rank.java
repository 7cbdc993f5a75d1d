/*
 * Holds a rank's points, label and color resource id. The nested Tier enum fixes points for four
 * tiers at 5, 10, 15 and 20.
 */
package com.altezo.mathexercisesgame.model;

public class Rank {
    public enum Tier {
        BRONZE(5), SILVER(10),
        GOLD(15), PLATINUM(20);
        private int points;
        Tier(int points) {
            this.points = points;
        }
        /**
         * Points rise by 5 per tier, from BRONZE at 5 up to PLATINUM at 20.
         */
        public int getPoints() {
            return points;
        }
    }
    public int points;
    public String label;
    public int colorResId;

    public Rank(int points, String label, int colorResId) {
        this.points = points;
        this.label = label;
        this.colorResId = colorResId;
    }
}
