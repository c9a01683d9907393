/*
 * Error payload that Gson maps from the JSON keys "message" and "status". getMessage exposes only
 * the message, while toString, equals and hashCode cover both fields.
 */
package data.remote.error;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceErrorModel {
   /**
    * Both fields stay null unless the constructor or deserialization sets them, so getMessage may return null.
    */
   @SerializedName("message")
   private String message = null;
   @SerializedName("status")
   private String status = null;

   public final String getMessage() {
      return this.message;
   }

   // The arguments are stored in the fields.
   public ServiceErrorModel(String message, String status) {
      // Field initializers run before this body, so these assignments replace the initial nulls.
      this.message = message;
      this.status = status;
   }

   @Override
   public String toString() {
      return "ServiceErrorModel(message=" + this.message + ", status=" + this.status + ")";
   }

   @Override
   public int hashCode() {
      String message = this.message;
      // Null fields count as 0: with message null and a status hash of 5, the result is 0*31+5 =
      // 5.
      int result = (message != null ? message.hashCode() : 0) * 31;
      String status = this.status;
      return result + (status != null ? status.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ServiceErrorModel) {
            ServiceErrorModel model = (ServiceErrorModel)other;
            // Intrinsics.areEqual is null-safe, so two models with both fields null are equal.
            if (Intrinsics.areEqual(this.message, model.message) && Intrinsics.areEqual(this.status, model.status)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
