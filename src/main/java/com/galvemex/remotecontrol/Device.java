package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** An interface to read and write data from the SDK user to a hearing device. Users need to provide
 * the implementation.
 */
public interface Device {
    /** Get a DeviceDescriptor for the device
     * @return Device descriptor object describing the device to the client
     */
    @NonNull
    DeviceDescriptor getDeviceDescriptor();

    /** Read from the remote context
     * @param requests which objects to read
     * @return an object containing one entry per object
     */
    @NonNull
    ReadObjectsResponse readObjects(
            @NonNull ArrayList<ReadObjectRequest> requests);

    /** Write some objects to the the device. The details of what was done with each object are returned as well.
     * @param objectMessages the objects to write
     * @return an object containing one entry per object
     */
    @NonNull
    WriteObjectsResponse writeObjects(
            @NonNull ArrayList<ObjectMessage> objectMessages);

    /** Query the connection state.
     * @param deviceId - (see binaural to indicate if it is the left or the right side)
     * @return true, if connected
     */
    boolean isConnected(
            int deviceId);

    /** Register an object for notification subscription.
     * @param objectIds object ids to which to subscribe
     * @param observer the object to be triggered on a value change
     */
    void registerObjectNotifierObserver(
            @NonNull ArrayList<Integer> objectIds,
            ObjectNotifierObserver observer);

    /** Unregister an observer for object notification subscriptions if needed.
     * @param observer the object to be deleted
     */
    void unregisterObjectNotifierObserver(
            ObjectNotifierObserver observer);

    /** Write a user tuned file to the the device. The details of what was done are returned as well.
     * @param data the file content to write
     * @param deviceId used for binaural channel
     * @return an object containing the write status
     *          or error messages
     */
    @NonNull
    FileWriteResult writeUab(
            @NonNull byte[] data,
            int deviceId);

    /** Read a user tuned file from the the device.
     * @param deviceId used for binaural channel
     * @return the uab part of the read result or the
     *         error
     */
    @NonNull
    FileReadResult readUab(
            int deviceId);

    /** Read the header of a user tuned file from the the device.
     * @return the header of the read result or the
     *         error
     */
    @NonNull
    FileReadResult readUabHeader();

    /** Read the fitting blob from the the device.
     * @return the fitting blob or the
     *         error
     */
    @NonNull
    FileReadResult readFittingBlob();

    /** Read the header of the fitting blob from the the device.
     * @return the header of the read result or the
     *         error
     */
    @NonNull
    FileReadResult readFittingBlobHeader();


}
