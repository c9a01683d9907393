/*
 * Request body carrying a refresh token for TokenApi. Gson serializes the field under
 * "refreshToken", and equals and hashCode compare only that string, so two bodies with the same
 * token are equal.
 */
package data.remote.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenRequestBody {
   @SerializedName("refreshToken")
   private final String refreshToken;

   public RefreshTokenRequestBody(String refreshToken) {
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      this.refreshToken = refreshToken;
   }

   @Override
   public String toString() {
      return "RefreshTokenRequestBody(refreshToken=" + this.refreshToken + ")";
   }

   @Override
   public int hashCode() {
      String refreshToken = this.refreshToken;
      return refreshToken != null ? refreshToken.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Identity is checked first; otherwise other must be a RefreshTokenRequestBody whose
         // token Intrinsics.areEqual finds equal, which also treats two nulls as equal.
         if (other instanceof RefreshTokenRequestBody) {
            RefreshTokenRequestBody body = (RefreshTokenRequestBody)other;
            if (Intrinsics.areEqual(this.refreshToken, body.refreshToken)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
