/*
 * Request body with user id and version strings.
 */
package com.jalrodex.moku.model;

public class TemplateListIn {
	public String uid;
	public String ver;
}
