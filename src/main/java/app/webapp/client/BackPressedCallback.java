package app.webapp.client;

public final class BackPressedCallback extends g.a.b {

	public final j.p.b.a callback;

	public BackPressedCallback(j.p.b.a callback, boolean enabled) {
		super(enabled);
		this.callback = callback;
	}

	@Override public void a() {
		callback.a();
	}
}
