/*
 * Fetches one page of push records of a given type, ten per page, unwraps each record's embedded
 * message and stores the messages not yet saved. from parses the reply into PushBean objects and
 * then each one's content into a MessageBean. onDataSave writes them through the MessageStore
 * obtained in the constructor.
 */
package com.food.httpsdk.face;

import android.content.Context;

import com.food.httpsdk.face.annotations.JSONParam;
import com.food.httpsdk.face.annotations.PublicCMD;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import logic.bean.MessageBean;
import logic.bean.PushBean;

import unnamed.AsyncHttpTask;
import unnamed.MessageStore;
import unnamed.PushListType;
import unnamed.PushMessageListType;
import unnamed.PushMessageType;
import unnamed.ResponseCallback;

@PublicCMD
public class PushListAction extends AsyncHttpTask<List<MessageBean>> {
    @JSONParam
    private long create_time;

    @JSONParam
    private int user_id;

    @JSONParam(necessity = true)
    private int push_type;

    @JSONParam(necessity = true)
    private int page;

    @JSONParam(necessity = true)
    private int size;

    MessageStore dao;

    public PushListAction(Context context, long create_time, int user_id, int push_type, int page, ResponseCallback<List<MessageBean>> callback) {
        super(context, callback);
        this.create_time = create_time;
        this.user_id = user_id;
        this.push_type = push_type;
        this.page = page;
        // size has no initializer and is set only here, so every instance sends 10.
        size = 10;
        dao = MessageStore.getInstance(context);
    }

    @Override
    protected List<MessageBean> from(String json) {
        // The outer reply is read as PushBean records through PushListType. The
        // PushMessageListType returned by getFromType describes the final message list instead.
        List<PushBean> pushList = GSON.fromJson(json, new PushListType(this).getType());
        List<MessageBean> messages = new ArrayList<>();
        // each push carries its message as a nested JSON string
        for (PushBean pushBean : pushList) {
            MessageBean message = GSON.fromJson(pushBean.getContent(), new PushMessageType(this).getType());
            // Each message takes its push's id; for example, a push with id 42 yields a message
            // whose messageId is 42.
            message.setMessageId(pushBean.getPushId());
            messages.add(message);
        }
        return messages;
    }

    @Override
    protected Type getFromType() {
        return new PushMessageListType(this).getType();
    }

    @Override
    protected void onDataSave(List<MessageBean> messageList) {
        MessageStore dao = this.dao;
        for (MessageBean messageBean : messageList) {
            // Messages for which dao.exists returns true are skipped, and the rest are added in
            // reply order.
            if (!dao.exists(messageBean)) {
                dao.addMessage(messageBean);
            }
        }
    }
}
