/*
 * Request body for verifying a one-time code, carrying the phone and code under the JSON keys
 * "phone" and "code"; equality and hashing combine both fields.
 */
package data.remote.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyOtpRequestBody {
   @SerializedName("phone")
   private final String phone;
   @SerializedName("code")
   private final String code;

   public VerifyOtpRequestBody(String phone, String code) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(code, "code");
      this.phone = phone;
      this.code = code;
   }

   @Override
   public String toString() {
      return "VerifyOtpRequestBody(phone=" + this.phone + ", code=" + this.code + ")";
   }

   @Override
   public int hashCode() {
      String phone = this.phone;
      // Combines the fields as phone hash times 31 plus code hash; with hashes 7 and 3, the result
      // is 7*31+3 = 220.
      int result = (phone != null ? phone.hashCode() : 0) * 31;
      String code = this.code;
      return result + (code != null ? code.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VerifyOtpRequestBody) {
            VerifyOtpRequestBody body = (VerifyOtpRequestBody)other;
            // Both fields must match, so the same phone with a different code gives false.
            if (Intrinsics.areEqual(this.phone, body.phone) && Intrinsics.areEqual(this.code, body.code)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
