package app.webapp.client;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * [OnBackPressedCallback] mỏng chuyển sự kiện back về một lambda được truyền vào.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Logic back thực tế, gọi khi người dùng nhấn back.
     */
    public final Function0<Unit> callback;

    public BackPressCallback(Function0<Unit> callback, boolean isEnable) {
        super(isEnable);
        this.callback = callback;
    }

    @Override
    public void handleOnBackPressed() {
        this.callback.invoke();
    }
}
