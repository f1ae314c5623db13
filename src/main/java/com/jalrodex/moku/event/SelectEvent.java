/*
 * Carries no data; only its type tells it apart.
 */
package com.jalrodex.moku.event;

public class SelectEvent {
}
