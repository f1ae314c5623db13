/*
 * Carries no data; only its type distinguishes it from others.
 */
package com.jalrodex.moku.event;

public class RefreshEvent {
}
