/*
 * Holds a possibly null AppCompatActivity reference for passing around.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import androidx.appcompat.app.AppCompatActivity

class ActivityWrapper(val activity: AppCompatActivity?)
