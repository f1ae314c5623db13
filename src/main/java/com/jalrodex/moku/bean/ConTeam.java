package com.jalrodex.moku.bean;

/**
 * A team's activity and building contribution, read from the whole answer: both numbers sit
 * beside status, with no data object.
 */
public class ConTeam {

    private double activeDegree;
    private double contribution;

    public double getActiveDegree() {
        return activeDegree;
    }

    public double getContribution() {
        return contribution;
    }
}
