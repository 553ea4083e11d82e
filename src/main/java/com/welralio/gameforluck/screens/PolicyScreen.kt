/*
 * Renders a privacy policy screen whose only user-driven state is one Boolean confirmation flag.
 * Control runs in a loop through Compose: the Switch reads the flag, its callback sets it to true,
 * that write schedules recomposition, and the LaunchedEffect keyed on the flag drops its previous
 * run and starts a new one that performs the navigation. Nothing is stored outside the composition
 * and nothing is reported back to the caller, so the navigate call is the screen's only output.
 * The caller supplies both the modifier and the NavController, and the screen relies on the
 * controller's graph already holding the target route.
 */
package com.welralio.gameforluck.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.welralio.gameforluck.ui.theme.Purple500
import com.welralio.gameforluck.ui.theme.Teal200

/**
 * Shows the privacy policy as scrolling text with a confirmation switch pinned below it. Turning
 * the switch on navigates to "start screen", so navController must have that route in its graph.
 * modifier has no default and is applied at several levels inside, as noted below.
 */
@Composable
fun PolicyScreen(modifier: Modifier, navController: NavController){

    // Plain remember keeps the value only while this composable stays in composition. It is not
    // saved through activity recreation, so after a recreation the switch starts unchecked again.
    // Reading and writing through "by" makes every write trigger recomposition of this function,
    // and that recomposition starts the navigation effect at the bottom.
    var state by remember {
        // false means not yet confirmed. The policy is shown and the screen waits for the switch.
        mutableStateOf(false)
    }
    // The caller's modifier is the base of this chain. It is reused below on the LazyColumn, both
    // Text items and the Row, so whatever the caller passes (size, padding, background) is applied
    // at each of those levels, not only on the outer Box. The background comes before the
    // paddings, so the black fill covers the padded margins as well as the content area. The
    // paddings are 14dp on each side and 40dp at the bottom, and children are measured inside what
    // remains.
    Box(modifier = modifier
        .background(Color.Black)
        .padding(horizontal = 14.dp)
        .padding(bottom = 40.dp)
        .fillMaxSize(),
        contentAlignment = Alignment.Center){

        // The list's 70dp bottom padding sits inside the Box's own 40dp. This keeps the scrolling
        // text 40 + 70 = 110dp above the Box's outer bottom edge. The Row below sits 40 + 20 =
        // 60dp above that edge, so the 50dp difference is the space left for the Row's height. Any
        // padding in the caller's modifier is added again at each level. The list holds two items.
        // The second is a single Text holding the whole policy, so it is measured as one item and
        // scrolls as one block.
        LazyColumn(modifier = modifier.padding(bottom = 70.dp)){
            // Heading item. Its text is a fixed literal, separate from the policy body below, so
            // the two have to be kept in step by hand when either changes. Both items use
            // Purple500 on the black background set on the Box.
            item {  Text(text = "Privacy Policy at 14/10/2022",
                modifier = modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 20.dp),
                color = Purple500
            )  }

            // The whole policy is one string built from concatenated literals, so it is laid out
            // as a single Text. Section breaks come from the embedded "\n" sequences and bullet
            // indents from "\t" inside the string, not from separate composables. Changing a
            // section means editing this literal in place. It shares the caller's modifier and
            // uses 10dp top padding, against 20dp for the heading above, so the body sits closer
            // to the heading than the heading sits to the top of the list.
            item { Text(text = "This Privacy Policy describes the " +
                    "information that \"Nimbus Apps\". and its " +
                    "subsidiaries and affiliates (\"we,\" " +
                    "\"our\" or \"us\") collect through " +
                    "websites that we operate and any mobile " +
                    "application of ours (each, an \"App\") " +
                    "(collectively, the \"Service\"), " +
                    "how we use, disclose and protect " +
                    "your information and the choices you" +
                    " can make about your information.\n" +
                    "1. CONSENT\n" +
                    "\n" +
                    "By accessing the Service, you expressly" +
                    " consent to the collection, use, disclosure " +
                    "and storage of your information and other " +
                    "information received by us as a result of such" +
                    " use in accordance with this Privacy Policy and " +
                    "the Terms of Use " +
                    "(http://nimbus-apps.example/privacy/privacy.html) or your" +
                    " consent, and as permitted or required by " +
                    "applicable law. If you do not agree with the " +
                    "terms of this Privacy Policy or the Terms of Use, " +
                    "you should immediately stop using or accessing the Service. " +
                    "Please note that the Service may be hosted in countries other " +
                    "than yours, including the United States. By accessing the Service, " +
                    "you expressly consent to the transfer of your information outside " +
                    "of your home country, which may provide for different data protection " +
                    "rules than in your country. We make use of third-party service providers," +
                    " including service providers located in Canada, the United States and the" +
                    " European Union to store and process data, including your information," +
                    " on our behalf. When acting on our behalf, such service providers are only " +
                    "authorized to collect, use, disclose or store personal information as described " +
                    "in this Privacy Policy. However, the government, courts, law enforcement, security, " +
                    "or regulatory agencies of a particular country may be able to obtain access to or " +
                    "disclosure of personal information as permitted by the laws of that country.\n" +
                    "\n" +
                    "Any questions in this regard may be directed to the Privacy Compliance Officer or " +
                    "the Data Protection Officer using the contact information provided below.\n" +
                    "2. HOW WE COLLECT AND USE INFORMATION\n" +
                    "\n" +
                    "We collect the following types of information as follows:\n" +
                    "\n" +
                    "\tInformation you provide us directly: We may ask for certain information, such as " +
                    "your name, postal address, email address, telephone number (collectively \"PII\"), and " +
                    "other information, from you in order to provide the Service to you, or if you contact or " +
                    "interact with us. We may also retain any messages you send through the Service, and may " +
                    "retain other information you voluntarily provide us with, including but not limited to " +
                    "your comments and other content. We use this information to operate, maintain, and " +
                    "provide to you the features and functionality of the Service, and as further detailed below.\n" +
                    "\n" +
                    "\tInformation we may collect and/or receive from third parties: We may receive information " +
                    "about you from third parties including third party social networking services. You should always " +
                    "review, and if necessary, adjust your privacy settings on third party websites and services before " +
                    "linking or connecting them to the Service. You may also unlink your third party account from the " +
                    "Service by adjusting your settings on the third party service. We also may collect information about " +
                    "you from third party business partners, publicly available sources and our subsidiaries and affiliates.\n" +
                    "\n" +
                    "\tAnalytics information. We may directly collect information, or we or our third party business partners may " +
                    "use analytics tools to help us measure traffic and usage trends for the Service (\"Analytics Information\").\n" +
                    "\n" +
                    "\tCookies information: When you visit the Service, we may send one or more cookies \u0432\u0402\u201d a small text file " +
                    "containing a string of alphanumeric characters \u0432\u0402\u201d to your device that uniquely identifies your browser and " +
                    "lets us help you log in faster and enhance your navigation through the Service (\"Cookie\"). A Cookie may also " +
                    "convey information to us about how you use the Service (e.g., the pages you view, the links you click and " +
                    "other actions you take on the Service), and allow us and/or our third party business partners to track your " +
                    "usage of the Service over time. A persistent Cookie remains on your device after you close your browser. " +
                    "Persistent Cookies may be used by your browser on subsequent visits to the Service. Persistent Cookies can " +
                    "be removed by following your browser's directions. A session Cookie is temporary and disappears after you " +
                    "close your browser. You can set your browser to refuse certain Cookies or to indicate when a Cookie is being " +
                    "sent. However, some features of the Service may not function properly if the ability to accept Cookies is limited or disabled.\n" +
                    "\n" +
                    "\tLog file information: Log file information is automatically reported by your browser each time you access a web page or " +
                    "other content within the Service. We may also receive log information relating to your device and your use of our Apps. When " +
                    "you use the Service, our servers automatically record certain log file information (\"Server Logs\"). These Server Logs may include " +
                    "anonymous information such as your web request, Internet Protocol (IP) address, operating system, browser type, referring/exit pages " +
                    "and URLs, number of clicks and how you interact with links on the Service, domain names, landing pages, pages viewed, and other such " +
                    "information. The information contained in Server Logs is used to monitor, assess, manage, diagnose problems with, improve and " +
                    "otherwise administer the Service.\n" +
                    "\n" +
                    "\tClear gifs/web beacons information: \"Clear Gifs\" (also known as web beacons) are used to anonymously track the online usage " +
                    "patterns of our users. We also may use Clear Gifs in HTML-based emails sent to our users to track which emails are opened and " +
                    "which links are clicked by recipients. You can disable the ability of Clear Gifs to track certain information by setting your " +
                    "browser to refuse certain Cookies. The information allows for more accurate reporting, monitoring and improvement of the Service.\n" +
                    "\n" +
                    "\tDevice identifiers: When you access the Service by or through a mobile device (including but not limited to smart phones or tablets), " +
                    "we and/or our third party business partners may access, assign, collect, monitor and/or remotely store one or more unique device-specific " +
                    "identifiers, such as a universally unique identifier (UUID) (\"Unique Identifiers\"). Unique Identifiers are small data files or similar data " +
                    "structures stored on and/or associated with your mobile device, which uniquely identify your mobile device. A Unique Identifier may be data " +
                    "stored in connection with the device hardware, data stored in connection with the device's operating system or other software, or data sent to " +
                    "the device by us. A Unique Identifier may convey information to us about how you browse and use the Service. A Unique Identifier may also be " +
                    "used to help you log in faster and enhance your navigation through the Service.\n" +
                    "\n" +
                    "\tAdvertising identifiers: Advertising identifiers are unique strings associated with your mobile device provided by the " +
                    "operating system (\"Advertising Identifiers\").\n" +
                    "\n" +
                    "\tLocation data: When you access the Service by or through a mobile device, we may access, collect, monitor and/or remotely store " +
                    "location data, which may include GPS coordinates (e.g. latitude and/or longitude) or similar information regarding the location of " +
                    "your mobile device (\"Location Data\"). Location Data may convey to us information about how you browse and use the Service. Location " +
                    "Data may be used to personalize and customize your experience when using the Service, facilitate the functionality of certain features " +
                    "within the Service, and to improve the Service. Some features of the Service, particularly location-based services, may not function " +
                    "properly if use or availability of Location Data is impaired or disabled.\n" +
                    "\n" +
                    "\tCommercial and marketing communications: We use the information we collect or receive to communicate directly with you. " +
                    "We may send you electronic messages containing Service-related notices (e.g., account verification, purchase and " +
                    "billing confirmations and reminders, feature notifications, technical and security notices). We may also send you " +
                    "electronic messages containing product and/or service offerings, promotions, invitations and special offers. " +
                    "You can also stop receiving electronic messages (other than Service-related notices) from us by clicking on the \"unsubscribe " +
                    "link\" provided in such communications or by changing your account preferences or settings.\n" +
                    "\n" +
                    "\tUse of certain service type information we collect: We use or may use Cookies, Server Logs, Unique Identifiers, Advertising " +
                    "Identifiers, Location Data and Clear Gifs information to: (i) remember information so that you will not have to re-enter it during " +
                    "your visit or the next time you visit the Service; (ii) provide personalized content and information; (iii) provide and monitor the " +
                    "effectiveness of the Service; (iv) monitor aggregate metrics such as total number of visitors, traffic, and demographic patterns; (v) " +
                    "diagnose or fix technology problems; (vi) help you efficiently access your information after you sign in; (vii) provide targeted " +
                    "advertising to your browser or device; (viii) automatically update our App on your mobile devices; (ix) allow you to comment on or " +
                    "provide content and participate in contests, special offers and/or promotions; and (x) conduct research, beta testing or surveys.\n" +
                    "\n" +
                    "\tWith consent: We may use your information for any other purpose for which you consent.\n" +
                    "\n" +
                    "\tCombining information we collect: We may combine any of the information we collect from or about you and use it in the manner " +
                    "described in this Privacy Policy.\n" +
                    "\n" +
                    "3. SHARING OF YOUR INFORMATION\n" +
                    "\n" +
                    "Information may be disclosed to third parties in accordance with this Privacy Policy.\n" +
                    "\n" +
                    "\tWho we may share your information with: We may share your information with third party business partners that function on our behalf. " +
                    "Examples include, but are not limited to, companies that assist us with serving advertisement within the Service, analyzing data, " +
                    "and providing marketing assistance. We may share information about you that they need to perform their functions. We will use " +
                    "contractual or other means to protect personal information disclosed to such third parties. We may also share your information " +
                    "with any subsidiary or affiliate of ours for purposes consistent with this Privacy Policy. Any subsidiary or affiliate of ours " +
                    "will be required to maintain that information in accordance with this Privacy Policy.\n" +
                    "\n" +
                    "\tWho you may choose to share Your Content with; removal of content: Any information or content that you voluntarily disclose for " +
                    "posting to the Service, such as Your Content, becomes available to the public, except as limited by any privacy settings made available " +
                    "on the Service. Subject to your privacy settings, any of Your Content that you voluntarily make public may be searchable by others. " +
                    "If you remove information or content that you posted to the Service, copies may remain viewable in cached and archived pages of the " +
                    "Service, or if other users have copied or saved that information or content. Please note that such removal does not ensure complete " +
                    "or comprehensive removal of the content or information posted (for example, your content or information may remain visible because " +
                    "it was copied and posted or reposted by a third party).\n" +
                    "\n" +
                    "\tWhat happens in the event of a business change: If we become involved in a merger, consolidation, acquisition, sale of assets, " +
                    "joint venture, securities offering, bankruptcy, reorganization, liquidation, dissolution, or other transaction or if the ownership " +
                    "of all or substantially all of our business otherwise changes, we may share or transfer your information to a third party or parties in connection therewith.\n" +
                    "\n" +
                    "\tInstances where we are required to share your information: Regardless of the choices you make regarding your information and to the " +
                    "extent permitted or required by applicable law, we may disclose information about you to third parties to: (i) enforce or apply the " +
                    "Terms of Use or any applicable end user license agreement; (ii) comply with law, in response to subpoenas, warrants, or court orders, " +
                    "or in connection with any legal process or cooperate with government or law enforcement officials or private parties; (iii) protect our " +
                    "rights, reputation, safety and property, or that of our users or others; (iv) protect against legal liability; (v) establish or exercise " +
                    "our rights to defend against legal claims; and/or (vi) investigate, prevent or take action regarding suspected illegal activities, suspected fraud, the rights, reputation, safety or property of us, users or others, violation of the Terms of Use, our policies or agreements or as otherwise required by law.\n" +
                    "\n" +
                    "\tSharing certain service type information we collect about you: We may share certain service type information, including information " +
                    "obtained through tools such as Cookies, Server Logs, Unique Identifiers, Advertising Identifiers, Location Data and Clear Gifs (such " +
                    "as anonymous usage data, referring/exit pages and URLs, platform types, number of clicks, etc.) with our third party business partners " +
                    "for the purposes described in the section above on \"How We Collect and Use Information.\" We may also aggregate or otherwise strip data " +
                    "of all personally identifying characteristics (such as your name and email address) and may share that aggregated, anonymized data with third parties.\n" +
                    "\n" +
                    "\tAds on the Service: We may also share certain information and data, such as Location Data, browser and Cookie data, " +
                    "Unique Identifier data, Advertising Identifier data and other data relating to your use of our Service, with our advertising " +
                    "partners to deliver advertisements (\"ads\") that may be of interest to you. We may allow third party advertisers, including but not limited " +
                    "to direct advertisers, ad networks, ad exchanges, and private advertising marketplaces (collectively \"Advertisers\"), to serve advertisements " +
                    "on the Service. These Advertisers use technology to send, directly to your browser or mobile device, the ads and ad links that appear on the " +
                    "Service, and will automatically receive your Internet Protocol (IP) address when they do so. They may also use other technologies (such as " +
                    "Cookies, JavaScript, Unique Identifiers, Advertising Identifiers, Location Data, and Clear Gifs) to compile information about your browser's " +
                    "or device's visits and usage patterns on or off the Service and between multiple platforms such as your computer and your mobile device, " +
                    "measure the effectiveness of their ads, and personalize the advertising content to your interests. You can opt out of receiving certain " +
                    "Cookies by adjusting your browser settings to refuse certain Cookies or to alert you when a Cookie is placed. Your browser settings may not " +
                    "permit you to block the use of certain non-Cookie technologies, and those browser settings that block Cookies may have no effect on such techniques. " +
                    "You may also reset Advertising Identifiers and limit advertising tracking (See \"Your Choices About Your Information\" below).\n" +
                    "\n" +
                    "\tPlease note that Advertisers may ask us to show an ad to a certain audience of users (e.g., based on demographics or other interests). " +
                    "In that situation, we may (i) determine the target audience and serve the ads to that audience, or (ii) provide certain data as described " +
                    "above to the Advertisers to enable them to serve the ads to the target audience. If you respond to such an ad, the Advertiser or ad server " +
                    "may conclude that you fit the description of the audience they are trying to reach.\n" +
                    "\n" +
                    "\tWe do not sell, rent, or share PII we collect directly from you or about you from third parties with third party Advertisers for " +
                    "their own marketing purposes, unless you choose in advance to have such information shared for this purpose.\n" +
                    "\n" +
                    "\tData Analysis: We may use third-party data analysis service providers to collect data and to provide information to us on the performance " +
                    "of our Service. These companies may use information about your use of the Service and other websites and mobile applications to compare information " +
                    "about the performance of our Service. These companies do not use personally identifiable information (such as your name, address, email address " +
                    "or telephone number) when performing data analysis. These companies may also use non-Cookie technologies to recognize your computer, browser or " +
                    "mobile device and/or to collect and record information about your browsing activity, including your activities on or off the Service and between " +
                    "multiple platforms such as your computer and your mobile device. Please keep in mind that your browser settings may not permit you to block the use " +
                    "of these non-Cookie technologies, and those browser settings that block Cookies may have no effect on such techniques.\n" +
                    "\n" +
                    "This Privacy Policy does not apply to, and we cannot control the activities of, third party Advertisers. Please consult the " +
                    "respective privacy policies of such Advertisers or contact such Advertisers for more information.\n" +
                    "\n" +
                    "4. HOW WE PROTECT YOUR INFORMATION\n" +
                    "\n" +
                    "We care about the security of your information.\n" +
                    "\n" +
                    "Nimbus Apps app uses Appodeal SDK to show ads. " +
                    "We strive always to use the latest SDK which is " +
                    "fully GDPR compliant.\n" +
                    "\n" +
                    "5. YOUR CHOICES ABOUT YOUR INFORMATION\n" +
                    "\n" +
                    "\tYou control your account information and settings: You may update your account information and electronic " +
                    "message preferences at any time by logging in to your account and changing your profile settings or by contacting " +
                    "us as described in \"How to Contact Us\" below. You can also stop receiving electronic messages (other than Service-related notices) from us by clicking on the \"unsubscribe link\" provided in such communications.\n" +
                    "\n" +
                    "\tAccess, questions or concerns: If you have any questions or concerns, or if you simply want to know whether we have any of your PII on file, " +
                    "you may contact our Privacy Compliance Officer as described in \"How to Contact Us\" below. Except as set out in applicable privacy laws, " +
                    "we can tell you whether we hold PII about you. We will allow you access to your PII. We will use reasonable efforts to tell you the " +
                    "source of the information and give an account of the use that has been made or is being made of the information and the third parties to whom it has been disclosed. If you are not satisfied with the response from the Privacy Compliance Officer after making a request, you may have recourse to additional remedies under applicable privacy laws.\n" +
                    "\n" +
                    "\tDo Not Track: At this time, we do not recognize \"do not track\" signals sent from browsers.\n" +
                    "\n" +
                    "\tManaging the collection of your information for Analytics and Advertising Purposes: Please refer to your device\u0432\u0402\u2122s or browser's technical information for instructions on how to delete and disable Cookies, and other tracking/recording tools, including how to reset your Advertising Identifiers and limit advertising tracking. Depending on the type of device you are using to access the Service, it may not be possible to delete or disable tracking mechanisms on the device.  Third parties may collect personally identifiable information about an individual user's online activities over time and across different sites when a user uses the Service.\n" +
                    "\n" +
                    "6. HOW LONG WE KEEP YOUR INFORMATION AND YOUR CONTENT\n" +
                    "\n" +
                    "We will retain your information and Your Content as long as necessary for the purposes outlined in this Privacy Policy, and for a commercially reasonable time thereafter for backup, archival, fraud prevention or detection, or audit purposes, or as otherwise required by law. We may use remote backup features that will send information from your device and/or browser to be stored on servers operated by or on behalf of Nimbus Apps and its affiliates. Except to the extent specifically prohibited by applicable law, Nimbus Apps has no responsibility for any data transmitted to and from your device and/or computer and Nimbus Apps recommends that you make regular back-ups of all information and data on your device and/or computer.\n" +
                    "7. CHILDREN'S PRIVACY\n" +
                    "\n" +
                    "We do not knowingly collect personal information from individuals under age 13. If you are under the age of 13, please do not submit any personal information through the Service. If you have reason to believe that we may have accidentally received personal information from an individual under age 13, please contact us immediately at mail to us.\n" +
                    "8. LINKS TO OTHER SITES AND SERVICES\n" +
                    "\n" +
                    "This Privacy Policy does not apply to information we collect by other means (including offline) or from other sources other than through the Service. We are not responsible for the practices employed by websites or services linked to or from the Service, including the information or content contained therein. Please remember that when you use a link to go from the Service to another site or service, our Privacy Policy does not apply to third party sites or services. Your browsing and interaction on any third party site or service are subject to that third party's rules and policies. If you choose to access or make use of a third party social networking service, we may receive information about you that you have made available to the third party social networking service. Also, the third party social networking service may receive information about you from the Service. While your decision to access or use a third party social networking service is voluntary, you should make sure you are comfortable with the privacy settings of the Service and the third party social networking service.\n" +
                    "9. CHANGES TO OUR PRIVACY POLICY\n" +
                    "\n" +
                    "We may update or modify this Privacy Policy at any time and from time to time without prior notice. Please review this Privacy Policy periodically, and especially before you provide any information. This Privacy Policy was made effective on the date indicated above. The most current version of this Privacy Policy will govern Nimbus Apps \u0432\u0402\u2122s processing of your information and data and will always be at.\n" +
                    "10. CALIFORNIA PRIVACY RIGHTS\n" +
                    "\n" +
                    "Section 1798.83 of the California Civil Code permits California residents to request from a business, with whom the California resident has an established business relationship, certain information about the types of personal information the business has shared with third parties for those third parties' direct marketing purposes and the names and addresses of the third parties with whom the business has shared such information during the immediately preceding calendar year. You may make one (1) request each year by emailing us at writing us at:\n" +
                    "\n" +
                    "\n" +
                    "If you are a California resident under age 18 and a registered user of the Service, you may ask us to remove content or information that you have posted to the Service by emailing us at mail to us . Please note that such removal does not ensure complete or comprehensive removal of the content or information posted (for example, your content or information may remain visible because it was copied and posted or reposted by a third party).\n" +
                    "11. EUROPEAN ECONOMIC AREA DATA SUBJECT RIGHTS\n" +
                    "\n" +
                    "If you are a natural person residing within the European Economic Area (\"Data Subject\"), the following additional rights as expressed under Regulation (EU) 2016/679 of the European Parliament and of the Council of 27 April 2016 known as the General Data Protection Regulations (\"GDPR\") are applicable to you:\n" +
                    "\n" +
                    "\tPersonal Data: For the purposes of this section, \"Personal Data\" means collectively PII, Unique Identifiers, Advertising Identifiers, and Location Data which you have provided to, or otherwise collected by, Nimbus Apps when you use and otherwise access the Service.\n" +
                    "\n" +
                    "\tBasis for Processing Data: On certain occasions, Nimbus Apps relies on the consent of the Data Subject to process personal information. Data Subjects must be at least the age of 16 to consent to the processing of their Personal Data. Data Subjects under the age of 16 must obtain their parent\u0432\u0402\u2122s or legal guardian\u0432\u0402\u2122s permission to consent to the processing. In other occasions, we may process information when we need to do so to fulfill a contract, provide services or where we are required by law to do so. We may also process data when it is in our legitimate interests to do so and when these interests are not overridden by the Data Subject\u0432\u0402\u2122s data protection rights (which may vary based on the Data Subject\u0432\u0402\u2122s jurisdiction). Such legitimate interests include, but are not limited to, operation of our business and services, verifying user\u0432\u0402\u2122s identity, serving advertisement, improving products and services, analyzing performance, debugging, troubleshooting, and providing customer support.\n" +
                    "\n" +
                    "\tAccess: You may access, correct, or modify the Personal Data you provided to Nimbus Apps and associated with your account. You may do so by contacting our Data Protection Officer as described below.\n" +
                    "\n" +
                    "\tForgotten: You may request to have your Personal Data erased, or otherwise request that your Personal Data not be processed. Please note that the Service, or parts of the Service, may become inaccessible or otherwise not function properly if you request to have your Personal Data erased or not be processed. You may do so by contacting our Data Protection Officer as described below.\n" +
                    "\n" +
                    "\tObject, Restrict, or Withdraw Consent: You may withdraw consent you previously provided to Nimbus Apps or otherwise object to or restrict the processing of your Personal Data. Please note that the Service, or parts of the Service, may become inaccessible or otherwise not function properly if you withdraw certain consents or otherwise object to ro restrict the processing of your Personal Data. You may do so by contacting our Data Protection Officer as described below.\n" +
                    "\n" +
                    "\tPortability: You may request to receive a copy of the Personal Data you have previously provided to us during your use of our Services. You may do so by contacting our Data Protection Officer as described below.\n" +
                    "\n" +
                    "\tInternational Transfers: Please be aware that the information we collect may be transferred to and maintained on servers or databases located outside your jurisdiction, where the privacy laws may not be as protective as those in your location. Please be advised that we may process and store information in Canada. The European Commission has recognized Canada as providing adequate protection under the Commission\u0432\u0402\u2122s adequacy decisions. We may also transfer information to third parties as described herein. In such cases, those third parties will be subject to and bound by other privacy framework and regulations, including the EU-US Privacy Shield Framework and the Swiss-US Privacy Shield Framework as set forth by the US Department of Commerce.\n" +
                    "\n" +
                    "\tSupervisory Authority: If you wish to raise a concern about our use of your information (and without prejudice to any other rights you may have), you have the right to do so with your local supervisory authority.\n" +
                    "\n" +
                    "12. HOW TO CONTACT US\n" +
                    "\n" +
                    "If you live within the European Economic Area, please contact us.\n",
                modifier = modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 10.dp),
                color = Purple500
            ) }

        }

        // The Row is a direct child of the Box, so align(BottomCenter) pins it to the bottom of
        // the Box's padded area. This overrides the Box's Center contentAlignment for this child
        // only. The Row is declared after the LazyColumn, so it is drawn on top of it wherever the
        // two overlap. The extra 20dp bottom padding lifts it off the padded edge.
        Row(horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
            .padding(bottom = 20.dp)
            .align(Alignment.BottomCenter)) {
            // Label for the switch. It has no click handling, so only the Switch itself reacts to
            // taps.
            Text(text = "Подтвердить", color = Purple500)

            // The callback ignores the value the Switch reports and always writes true, so a tap
            // can only move state from false to true. Once the switch is checked, nothing on this
            // screen can turn it back off. The thumb is Teal200 while unchecked and Purple500 once
            // checked, and the unchecked track is also Purple500. The two states therefore differ
            // mainly by thumb colour and position.
            Switch(checked = state, onCheckedChange = {state = true}, colors = SwitchDefaults.colors(
                checkedThumbColor = Purple500,
                uncheckedThumbColor = Teal200,
                uncheckedTrackColor = Purple500
            ))
        }
    }
    // The effect runs once each time state changes, not on every recomposition. Flipping the
    // switch writes state, and navigation happens in the effect that follows.
    LaunchedEffect(state) {
        // This check keeps the screen from leaving at once. The effect also starts on first
        // composition, while state is still false, and that run ends here without doing anything.
        // The callback only ever writes true, and remember keeps the value while the screen stays
        // composed, so the key changes at most once and navigation is requested at most once per
        // composition of this screen. Writing true again while it is already true is not a state
        // change under mutableStateOf's default equality, so it starts no new run.
        if (state){
            // The route must match a destination registered on this NavController's graph under
            // exactly "start screen", including the space. If no destination matches, navigate
            // throws IllegalArgumentException. launchSingleTop stops another copy from being pushed
            // when that destination is already on top of the back stack. This screen is not popped
            // from the back stack before navigating.
            navController.navigate("start screen"){
                // The builder block applies to the options of this single call only.
                // launchSingleTop is the only option set, so no popUpTo or other back stack change
                // is requested here. The call runs inside the effect's coroutine, which uses the
                // composition's main-thread context, so no dispatcher switch is needed before
                // calling navigate.
                launchSingleTop = true
            }

        }
    }



}
