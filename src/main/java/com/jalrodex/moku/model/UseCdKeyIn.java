package com.jalrodex.moku.model;

/**
 * Redeem code request: the logged-in uid and the code typed in.
 */
public class UseCdKeyIn {
	public String uid;
	public String cdkey;
}
