#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ to aapt) and makes R and
# target/resources.ap_ with aapt.
set -euo pipefail
cd "$(dirname "$0")"
T="${1:-target}"
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
RES_ARGS=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar-x/$name"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
PKGS="cn.com.ixrarex.bailianmobile.quickhome:com.ixrarex.bailianmobile.component.login:com.ixrarex.blshare:com.bl.sdk:com.bl.payment:com.bl.lib.refresh"
PKGS="$PKGS:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.fragment:android.support.coreui:android.support.coreutils"
PKGS="$PKGS:android.support.graphics.drawable:android.support.mediacompat:android.support.asynclayoutinflater:android.support.customview:android.support.drawerlayout:android.support.slidingpanelayout:android.support.swiperefreshlayout:android.support.viewpager:android.support.coordinatorlayout:android.support.cursoradapter:android.support.loader:android.support.localbroadcastmanager:android.support.print:android.support.interpolator:android.support.documentfile:android.support.v4"
PKGS="$PKGS:com.facebook.drawee:com.facebook.drawee.backends.pipeline:com.facebook.fbcore:com.facebook.imagepipeline:com.facebook.imagepipeline.base:com.facebook.soloader"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$PKGS"
