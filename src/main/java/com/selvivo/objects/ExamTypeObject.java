/*
 * Mutable holder that pairs a question count with a time value; the constructor sets both, and the
 * setters change them with no range checks.
 */
package com.selvivo.objects;

public class ExamTypeObject {

    int numQuestion;
    int timeQuestion;

    public ExamTypeObject(int num, int time){
        numQuestion = num;
        timeQuestion = time;
    }

    public int getNumQuestion() {
        return numQuestion;
    }

    public void setNumQuestion(int numQuestion) {
        this.numQuestion = numQuestion;
    }

    public int getTimeQuestion() {
        return timeQuestion;
    }

    public void setTimeQuestion(int timeQuestion) {
        this.timeQuestion = timeQuestion;
    }

}
