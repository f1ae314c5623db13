/*
 * Declares an empty class with no fields or methods.
 */
package com.jalrodex.moku.rest;

public class UserBusiness {
}
