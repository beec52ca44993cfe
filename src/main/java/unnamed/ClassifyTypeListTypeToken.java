/*
 * Gson TypeToken subclass that keeps the full generic type ArrayList<ClassifyTypeBean> for runtime
 * use, and holds the ClassifyTypeListAction passed in.
 */
package unnamed;

import com.food.httpsdk.face.ClassifyTypeListAction;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.ClassifyTypeBean;

/**
 * {@link ClassifyTypeListAction}
 */
public final class ClassifyTypeListTypeToken extends TypeToken<ArrayList<ClassifyTypeBean>>
{

    final ClassifyTypeListAction action;

    public ClassifyTypeListTypeToken(ClassifyTypeListAction action)
    {
        this.action = action;
    }

}
