/*
 * Request body pairing a user id string with a node id; CopyWriteBusiness fills it and serializes
 * it to JSON.
 */
package com.jalrodex.moku.model;

public class CopyWriteIn {
	public String uid;
	public long nodeId;
}
