# Packages src/main/res, the icon fonts and R.java's ids with aapt into target/vocemorto.ap_; $1 is android.jar.
set -e
o=target/res
mkdir -p $o/raw $o/values
(cd target && npm pack -q @expo/vector-icons@14.1.0 >/dev/null && tar xzf expo-vector-icons-14.1.0.tgz)
for f in target/package/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp $f $o/raw/node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_$(basename $f | tr A-Z a-z)
done
awk 'BEGIN{print "<resources>"} /class/{t=$5} /static int/{printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n",t,$4,$6} END{print "</resources>"}' src/main/java/br/com/cydator/vocemorto/R.java >$o/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $o --auto-add-overlay -I "$1" -F target/vocemorto.ap_
