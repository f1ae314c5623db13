package com.jalrodex.moku.rest.model;

/**
 * SMS code request answer: code "0" when the code was sent; otherwise type "2" comes with a
 * message to show.
 */
public class GetCodeItem extends BaseResult {
    public String code;
    public String type;
}
