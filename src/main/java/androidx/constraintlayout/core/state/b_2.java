package androidx.constraintlayout.core.state;

import app.version.SettingsToggle;

/** Firebase's version extractors under their shrunk name: a picks the platform fact (21 target SDK, 22 min SDK, 23 device kind, else installer). */
public final class b_2 implements SettingsToggle {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
