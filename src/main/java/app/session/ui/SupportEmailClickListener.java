/*
 * Click handler that opens an e-mail composer through a chooser, addressed to the support address
 * resource, with a subject naming the adapter and a body describing the issue type. The adapter
 * name loses its adapter suffix before formatting, both texts come from formatted string
 * resources, and a device with no matching app is swallowed so the click then does nothing.
 */
package app.session.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.e_2;

import app.util.collect.Checks;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.viewsused.IfYouNeedHelpView;

import app.text.StringExtensions;

import issues.IssueTypeMapper;

/** Opens an e-mail chooser addressed to support, describing a problem with the given adapter. */
public final class SupportEmailClickListener implements View.OnClickListener {
    public final String adapterName;
    public final IfYouNeedHelpView helpView;
    public final int issueType;

    @Override
    public final void onClick(View view) {
        int defaultInt = IfYouNeedHelpView.DEFAULT_INT;
        Checks.checkParam(adapterName, "$adapterName");
        IfYouNeedHelpView helpView = this.helpView;
        Checks.checkParam(helpView, "this$0");
        int issueType = this.issueType;
        e_2.m(issueType, "$issueType");
        // Strips lowercase then capitalised "adapter", so "SonyAdapter" becomes "Sony" in the
        // subject.
        String pRefix = StringExtensions.replace(StringExtensions.replace(adapterName, "adapter", ""), "Adapter", "");
        Context context = helpView.getContext();
        Checks.checkValue(context, "context");
        String supportEmail = helpView.getContext().getString(R.string.support_email);
        Checks.checkValue(supportEmail, "context.getString(R.string.support_email)");
        String pEmail = supportEmail;
        String problemTitle = helpView.getContext().getString(R.string.a_problem_title, pRefix);
        Checks.checkValue(problemTitle, "context.getString(R.stri…oblem_title, companyName)");
        // The issue type is mapped to a string resource, resolved, and formatted into the
        // description text.
        String problemDesc = helpView.getContext().getString(R.string.a_problem_desc, helpView.getContext().getString(IssueTypeMapper.getStrRes(issueType)));
        Checks.checkValue(problemDesc, "context.getString(R.stri…String(issueType.strRes))");
        Intent intent = new Intent("android.intent.action.SENDTO");
        // A bare mailto: data URI limits SENDTO to e-mail apps; the recipient travels in
        // EXTRA_EMAIL instead of the URI.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{pEmail});
        intent.putExtra("android.intent.extra.SUBJECT", problemTitle);
        intent.putExtra("android.intent.extra.TEXT", problemDesc);
        try {
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (ActivityNotFoundException e) {
            // Ignored.
        }
    }

    public SupportEmailClickListener(String str, IfYouNeedHelpView ifYouNeedHelpView) {
        this.adapterName = str;
        this.helpView = ifYouNeedHelpView;
        // This constructor always sets issue type 1.
        this.issueType = 1;
    }
}
