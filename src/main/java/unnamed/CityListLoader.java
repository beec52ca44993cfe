/*
 * Runnable that asks the given HomePage to fetch the full city list when it runs.
 */
package unnamed;

import com.lanvadex.andriud.ui.page.HomePage;

/**
 * 更新城市列表
 * 
 */
public final class CityListLoader implements Runnable {

    final HomePage page;

    public CityListLoader(HomePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.getAllCity();
    }

}
