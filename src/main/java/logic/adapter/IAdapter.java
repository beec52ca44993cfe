package logic.adapter;

import java.util.List;

import unnamed.MutableListAdapter;

/**
 * 
 * 类功能说明: Adapter 接口 规范
 * 
 */
public interface IAdapter<T> extends MutableListAdapter<T> {

    /**
     * 用给定数据替换全部数据
     * @param t 数据列表
     */
    public void addAll(List<T> t);
    
    /**
     * 清除
     */
    public void clear();
    
}
