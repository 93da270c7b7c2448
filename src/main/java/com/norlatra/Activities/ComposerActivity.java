package com.norlatra.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.norlatra.Adapters.ListOfContactSuggestionsAdapter;
import com.norlatra.CustomViews.ContactsAutocompleteView;
import com.norlatra.Model.Account;
import com.norlatra.Model.AppDataEngine.AccountContactsEngine;
import com.norlatra.Model.AppDataEngine.AccountEngine;
import com.norlatra.Model.DisplayModel.ContactDisplayItem;
import com.norlatra.R;
import com.norlatra.ToolsAndConstants.BuildConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Composer of a new message: its recipient field, filled with the addresses of the intent
 * (Intent.EXTRA_EMAIL) and suggesting the current account's contacts and groups.
 */
public class ComposerActivity extends Activity
{
	private ContactsAutocompleteView m_ContactsAutocompleteViewTo;

	/**
	 * @return the intent that opens the composer addressed to the support address
	 */
	public static Intent prepareIntentForFAQ(Context context)
	{
		Intent intent = new Intent(context, ComposerActivity.class);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{BuildConstants.SUPPORT_EMAIL});
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_composer);

		m_ContactsAutocompleteViewTo = findViewById(R.id.ContactsAutocompleteViewTo);

		// Each address of the intent becomes a chip as if it had been typed and confirmed with Done.
		String[] emails = getIntent().getStringArrayExtra(Intent.EXTRA_EMAIL);
		if (emails != null)
		{
			for (String email : emails)
			{
				m_ContactsAutocompleteViewTo.append(email);
				m_ContactsAutocompleteViewTo.onEditorAction(m_ContactsAutocompleteViewTo, EditorInfo.IME_ACTION_DONE, null);
			}
		}

		List<ContactDisplayItem> contactsAndGroups = new ArrayList<>();
		Account currentAccount = new AccountEngine().getCurrentAccount();
		if (currentAccount != null)
		{
			contactsAndGroups = new AccountContactsEngine(this).getContactsAndGroups(this, currentAccount.getMemberId());
		}
		m_ContactsAutocompleteViewTo.setAdapter(new ListOfContactSuggestionsAdapter(this, contactsAndGroups));
	}
}
