/*
 * Empty class with no members; only its type is declared.
 */
package com.galvemex.mobileapps.userinterface;

public class DataBindingInfo {
}
