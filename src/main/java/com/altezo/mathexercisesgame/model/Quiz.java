/*
 * Pairs a numeric quiz id with a title. The nested Mode enum gives each quiz mode a fixed code
 * from 1 to 3.
 */
package com.altezo.mathexercisesgame.model;

public class Quiz {
    public enum Mode {
        FOUR_OPERATION(1), TRUE_FALSE(2), OPTIONAL(3);
        private int code;
        Mode(int code) {
            this.code = code;
        }
        /**
         * Returns the explicit code, which starts at 1, unlike ordinal(), which starts at 0.
         */
        public int getCode() {
            return code;
        }
    }

    public int quizId;
    public String title;

    public Quiz(int quizId, String title) {
        this.quizId = quizId;
        this.title = title;
    }
}
