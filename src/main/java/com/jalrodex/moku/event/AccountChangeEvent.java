/*
 * Field-less event; ChoicenessFragment reloads its feed on receiving one.
 */
package com.jalrodex.moku.event;

public class AccountChangeEvent {
}
