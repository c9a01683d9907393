/*
 * Request body holding the phone number sent to request a verification code. Gson writes it under
 * the JSON key "phone", and equality and hashing depend on that value only.
 */
package data.remote.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetVerificationRequestBody {
   @SerializedName("phone")
   private final String phone;

   public GetVerificationRequestBody(String phone) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      this.phone = phone;
   }

   @Override
   public String toString() {
      return "GetVerificationRequestBody(phone=" + this.phone + ")";
   }

   @Override
   public int hashCode() {
      String phone = this.phone;
      // The constructor rejects null, so the 0 branch applies only to instances not built through
      // it.
      return phone != null ? phone.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GetVerificationRequestBody) {
            GetVerificationRequestBody body = (GetVerificationRequestBody)other;
            if (Intrinsics.areEqual(this.phone, body.phone)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
