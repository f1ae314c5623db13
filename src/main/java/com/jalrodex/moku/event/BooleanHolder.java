/*
 * Wraps one public, mutable boolean so it can travel as an object.
 */
package com.jalrodex.moku.event;

public class BooleanHolder {
	public boolean enabled;

	public BooleanHolder(boolean enabled) {
		this.enabled = enabled;
	}
}
