/*
 * Row callbacks that InquiryRecyclerView reports with the row's adapter position.
 */
package qd.eiboran.com.mqtt.widget;

public interface OnItemActionListener {

    void OnItemClick(int position);

    void OnItemDelete(int position);

    void OnItemShield(int position);

}
