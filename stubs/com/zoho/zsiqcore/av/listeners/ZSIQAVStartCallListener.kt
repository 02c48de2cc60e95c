// Stand-in for the AV core library's listener, which no registry serves.
package com.zoho.zsiqcore.av.listeners

interface ZSIQAVStartCallListener
