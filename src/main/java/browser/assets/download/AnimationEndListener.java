/*
 * Animator listener that makes the browser's colour layout visible once the fade-in that
 * onPageStarted starts on it has ended.
 */
package browser.assets.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationEndListener extends AnimatorListenerAdapter {

    public final WebClient client;

    public AnimationEndListener(WebClient client) {
        this.client = client;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        client.browser.colorLayout.setVisibility(View.VISIBLE);
    }
}
