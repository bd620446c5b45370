/*
 * Converts a DeviceIdentityImpl to and from a small JSON object holding a format version and the
 * address. deserialize accepts only the version that serialize writes, so the address "AA:BB" is
 * stored with serialVersion "1.0" and read back as an equal identity.
 */
package com.galvemex.deviceabstraction;

import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentity;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentitySerializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdentitySerializerImpl extends DeviceIdentitySerializer {

   private static final String TAG = "DeviceIdentitySerialize";
   private static final String serialVersion = "1.0";

   @Override
   public String serialize(DeviceIdentity deviceIdentity) {
      DeviceIdentityImpl deviceIdentityImpl;
      if (deviceIdentity instanceof DeviceIdentityImpl) {
         deviceIdentityImpl = (DeviceIdentityImpl)deviceIdentity;
      }
      else {
         // Any other DeviceIdentity subtype is rejected here, since only DeviceIdentityImpl
         // exposes the address.
         throw new IllegalArgumentException("Expected an instance of type 'DeviceIdentityImpl'. Found '" + deviceIdentity.getClass().getSimpleName() +"'");
      }

      JSONObject jsonObject = new JSONObject();
      try {
         jsonObject.put("serialVersion", serialVersion);
         jsonObject.put("address", deviceIdentityImpl.getAddress());
      } catch (JSONException e) {
         throw new RuntimeException("Could not serialize DeviceIdentity", e);
      }
      return jsonObject.toString();
   }

   @Override
   public DeviceIdentity deserialize(String serializedDeviceAddressString) {
      try {
         JSONObject jsonObject = new JSONObject(serializedDeviceAddressString);
         // A missing key makes get throw JSONException, which is reported as "Could not
         // deserialize". A version other than "1.0" raises "Not supported serialization format.".
         // A non-string value fails the cast with ClassCastException, which is not wrapped.
         if (!((String) jsonObject.get("serialVersion")).equals(serialVersion)) {
            throw new RuntimeException("Not supported serialization format.");
         }
         String address = (String) jsonObject.get("address");
         return new DeviceIdentityImpl(address);
      }
      catch (JSONException e) {
         throw new RuntimeException("Could not deserialize DeviceIdentity", e);
      }
   }
}
