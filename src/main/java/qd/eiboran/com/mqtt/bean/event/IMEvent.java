package qd.eiboran.com.mqtt.bean.event;

import qd.eiboran.com.mqtt.bean.ChatMessageModel;

/**
 * A chat message that came in; inChat tells whether a chat screen is showing it.
 */
public class IMEvent {
    private boolean inChat;
    private ChatMessageModel chatMessageModel;

    public IMEvent(boolean inChat, ChatMessageModel chatMessageModel) {
        this.inChat = inChat;
        this.chatMessageModel = chatMessageModel;
    }

    public boolean isInChat() {
        return inChat;
    }

    public ChatMessageModel getChatMessageModel() {
        return chatMessageModel;
    }
}
