// Stand-in for the loading-skeleton library com.ethanhua:skeleton (not served by the registry).
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
