package com.jalrodex.moku.bean;

/**
 * One cloud resource of a category page (getCloudResources); the same item as CloudSecondBean.
 */
public class ItemBean extends CloudSecondBean {
}
