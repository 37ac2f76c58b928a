/*
 * Plain holder for one common-question entry, with a getter and setter for each field and no logic
 * of its own.
 */
package com.bratelor.willpromote.entity;

/**
 * 常见问题条目
 */
public class AppQueryEnt {
    //问题
    private String question;
    //回答
    private String answer;
    //浏览次数
    private int is_recommend;
    //提问时间
    private String question_time;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * The time is kept as a String here, while CommonQuestion stores the same field as a
     * java.util.Date.
     */
    public String getQuestion_time() {
        return question_time;
    }

    public void setQuestion_time(String question_time) {
        this.question_time = question_time;
    }
}
