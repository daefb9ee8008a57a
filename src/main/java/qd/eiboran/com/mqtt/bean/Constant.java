/*
 * Integer codes for chat message kinds by direction and media: 1 and 3 are sent and received text,
 * 2 and 4 images, 5 and 6 audio, and 7 and 8 video, with 9 and 10 following them.
 */
package qd.eiboran.com.mqtt.bean;

public class Constant {
    public static final int SendOutText = 1; //发送文本类型
    public static final int SendOutImage = 2;//发送图片类型
    public static final int ReceiveText = 3;//接收文本类型
    public static final int ReceiveImage = 4;//接收图片类型
    public static final int SendOutVoice = 5;//发送音频类型
    public static final int ReceiveVoice = 6;//接收音频类型
    public static final int SendOutPlayer = 7;//发送视频类型
    public static final int ReceivePlayer = 8;//接收视频类型
    public static final int ABC = 9;
    public static final int Name = 10;
}
