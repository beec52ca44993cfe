/*
 * Gson TypeToken for ArrayList<ExampleDetailBean>, letting Gson parse JSON into that generic list;
 * it keeps the ExampleDetailListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.ExampleDetailListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.ExampleDetailBean;

public final class ExampleDetailListType extends TypeToken<ArrayList<ExampleDetailBean>> {
    final ExampleDetailListAction action;
    public ExampleDetailListType(ExampleDetailListAction action)
    {
        this.action = action;
    }

}
