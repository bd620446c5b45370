package com.galvemex.mobileapps.userinterface.common.framework

/**
 * General UI base view model class
 */
interface ViewModel {

    /**
     * Define if back button pressed is handled. If not, let the operating system handle the back button (in Android, this typically closes the app)
     *
     * @return true if back button pressed is handled, otherwise false
     */
    fun backPressed(): Boolean = false

    // region Lifecycle

    /**
     * Called after the view is switched to front and before next view is activated. Activities and fragments providing events that we want to respond to should
     * register this here. Also views can load images and so on here.
     */
    fun create()

    /**
     * Called when the view is about to be seen by the user, i.e. when loaded to front. Activities and fragments providing events that we want to respond to
     * should register this here. Also views can load images and so on here.
     */
    fun start()

    /**
     *
     * @return true if start is performed, otherwise false
     */
    fun isStarted(): Boolean

    /**
     * Called when the user sees the activity, but it can be partially visible in front of another one (e.g. dialog). Can be used to start animation feedback.
     */
    fun resume()

    /**
     * Called when the user still sees the activity, but it can be partially visible through another one (e.g. dialog). Can be used to pause animation feedback.
     */
    fun pause()

    /**
     * Called when the user no longer see and is activity. Activities and fragments providing events that we want to respond to should unregister here.
     */
    fun stop()

    /**
     * Called when the view is cleared and thus putting it into Garbage queue. This is where you release memory (view resources as well as dispose subscriptions and observers)
     */
    fun onCleared()

    /**
     * called to store state variables (e.g. entered data) so that they can be preserved. This data will be preserved somewhere in the activity and returned to your flow when needed. This is not persistence, but can be used to persist data while backwards navigation.
     */
    fun saveInstanceState()

    // endregion
}
