package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.obvevo.kywl.bean.love.PhoneDto;

import java.util.ArrayList;
import java.util.List;

public class ContactReader {
    private Context context;
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    public ContactReader(Context context) {
        this.context = context;
    }

    /**
     * Builds one PhoneDto per phone-number row, so a contact with several numbers appears several
     * times. No sort order is given, so rows come in the provider's default order.
     */
    public List<PhoneDto> loadPhoneContacts() {
        List<PhoneDto> phoneList = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(phoneUri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return phoneList;
        }
        try {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the order of the projection does not matter.
                String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                PhoneDto phone = new PhoneDto(username, number);
                phoneList.add(phone);
            }
        } finally {
            cursor.close();
        }
        return phoneList;
    }
}
