/*
 * Represents the outcome of a network call as one of three final subclasses: Success holding a
 * value, Empty with a shared INSTANCE, or GenericError holding an optional HTTP code and parsed
 * error model. Success and GenericError compare, hash and print by their fields. Empty has no
 * equals override, so two Empty objects match only when they are the same object, such as
 * INSTANCE.
 */
package app.network;

import data.remote.error.ServiceErrorModel;

import java.util.Objects;

public abstract class Result<T> {
    public Result() {}

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            super();
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                // The raw instanceof check ignores the type argument, so Success("a") created as
                // Success<String> equals one created as Success<Object>.
                if (o instanceof Result.Success) {
                    Result.Success other = (Result.Success) o;
                    if (Objects.equals(value, other.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T value = this.value;
            // A null value hashes to 0, which matches equals treating two null values as equal.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(value=").append(value).append(")").toString();
        }
    }

    /**
     * Extends the raw Result, so it can be returned where any Result<T> is expected, with an
     * unchecked conversion.
     */
    public static final class Empty extends Result {
        public static final Result.Empty INSTANCE = new Result.Empty();

        public Empty() {
            super();
        }
    }

    public static final class GenericError extends Result {
        public final Integer code;
        public final ServiceErrorModel errorModel;

        /**
         * Leaves both the code and the error model null.
         */
        public GenericError() {
            this(null, null);
        }

        public GenericError(Integer code, ServiceErrorModel errorModel) {
            super();
            this.code = code;
            this.errorModel = errorModel;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Result.GenericError) {
                    Result.GenericError other = (Result.GenericError) o;
                    if (Objects.equals(code, other.code) && Objects.equals(errorModel, other.errorModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer code = this.code;
            // Combines the two fields as code hash times 31 plus the model hash; for code 404 and
            // a null model this gives 404 * 31 + 0 = 12524.
            int result = (code != null ? code.hashCode() : 0) * 31;
            ServiceErrorModel errorModel = this.errorModel;
            return result + (errorModel != null ? errorModel.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("GenericError(code=").append(code).append(", errorModel=").append(errorModel).append(")")
                    .toString();
        }
    }
}
