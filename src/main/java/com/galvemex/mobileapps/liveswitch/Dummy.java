/*
 * Empty public class with no fields, constructors or methods.
 */
package com.galvemex.mobileapps.liveswitch;

public class Dummy {
}
