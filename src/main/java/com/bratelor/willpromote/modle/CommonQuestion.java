/*
 * Serializable holder for a common question with its answer and the time it was asked, kept as a
 * java.util.Date. It can therefore be written through Java serialization as one object.
 */
package com.bratelor.willpromote.modle;

import java.io.Serializable;
import java.util.Date;

/**
 * 常见问题
 */
public class CommonQuestion implements Serializable {
    //问题
    private String question;
    //回答
    private String answer;
    //提问时间
    private Date question_time;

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

    public Date getQuestion_time() {
        return question_time;
    }

    public void setQuestion_time(Date question_time) {
        this.question_time = question_time;
    }
}
