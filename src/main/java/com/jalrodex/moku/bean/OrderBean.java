package com.jalrodex.moku.bean;

/**
 * The order the server makes for a payment; out_reade_no is the order number sent to the pay step.
 */
public class OrderBean {

    public String out_reade_no;
}
