/*
 * Gson TypeToken for ArrayList<ExampleBean>, so JSON can be parsed into that generic list; it
 * keeps the given ExampleListAction.
 */
package unnamed;

import com.food.httpsdk.face.ExampleListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.ExampleBean;

public final class ExampleListType extends TypeToken<ArrayList<ExampleBean>> {
    final ExampleListAction action;
    public ExampleListType(ExampleListAction action)
    {
        this.action = action;
    }

}
