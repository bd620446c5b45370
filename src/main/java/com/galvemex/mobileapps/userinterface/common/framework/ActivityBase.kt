package com.galvemex.mobileapps.userinterface.common.framework

import androidx.appcompat.app.AppCompatActivity

/**
 * Base class of the app's activities (the activity manager learns of each through the
 * application's activity callbacks).
 */
abstract class ActivityBase : AppCompatActivity()
