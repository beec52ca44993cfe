/*
 * Gson TypeToken subclass that keeps the full generic type ArrayList<ClassifyBean> for runtime
 * use, and holds the ClassifyListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.ClassifyListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.ClassifyBean;

/**
 * {@link ClassifyListAction}
 */
public final class ClassifyListTypeToken extends TypeToken<ArrayList<ClassifyBean>>
{

    final ClassifyListAction action;

    public ClassifyListTypeToken(ClassifyListAction action)
    {
        this.action = action;
    }

}
