/*
 * Request body sent by FeedsBusiness: nodeId stays 0 for needRefresh, is -1 for refreshFeeds and
 * is the group id for getMoreFeeds.
 */
package com.jalrodex.moku.model;

public class FeedsRequest {
    public String uid;
    public long nodeId;
}
