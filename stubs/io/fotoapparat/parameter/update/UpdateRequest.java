// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): parameters to change on a running camera.
package io.fotoapparat.parameter.update;

import io.fotoapparat.parameter.selector.SelectorFunction;

public class UpdateRequest {
    private final SelectorFunction<String> flash;

    private UpdateRequest(SelectorFunction<String> flash) {
        this.flash = flash;
    }

    public static Builder builder() {
        return new Builder();
    }

    public SelectorFunction<String> flash() {
        return flash;
    }

    public static class Builder {
        private SelectorFunction<String> flash;

        public Builder flash(SelectorFunction<String> flash) {
            this.flash = flash;
            return this;
        }

        public UpdateRequest build() {
            return new UpdateRequest(flash);
        }
    }
}
